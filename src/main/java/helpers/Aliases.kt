/*
 * Gives TraceService the name TraceManager in this package.
 */
package helpers

typealias TraceManager = com.ralvolio.naillibrary.services.TraceService
