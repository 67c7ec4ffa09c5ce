/*
 * Gives the SoundEffects object the name SoundManager in this package.
 */
package sound

typealias SoundManager = app.util.SoundEffects
