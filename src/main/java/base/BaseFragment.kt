/*
 * Gives the app's base fragment and base preference fragment short names.
 */
package base

typealias BaseFragment = com.ralvolio.naillibrary.ui.fragments.GPBaseFragment
typealias BasePreferenceFragment = com.ralvolio.naillibrary.ui.fragments.GPBasePreferenceFragment
