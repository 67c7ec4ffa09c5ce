/*
 * A violation for setting a fragment's user visible hint; the requested value goes in the message.
 */
package fragments.violation

import androidx.fragment.app.Fragment

class UserVisibleHintViolation(fragment: Fragment, isVisibleToUser: Boolean) : FragmentViolation(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
