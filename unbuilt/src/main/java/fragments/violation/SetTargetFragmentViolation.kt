/*
 * A violation for setting a target fragment; its message names both fragments and the request
 * code.
 */
package fragments.violation

import androidx.fragment.app.Fragment

class SetTargetFragmentViolation(fragment: Fragment, targetFragment: Fragment, requestCode: Int) : TargetFragmentViolation(1, fragment, "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment")
