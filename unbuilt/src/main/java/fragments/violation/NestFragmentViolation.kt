/*
 * A violation for a fragment nested in a parent's view without the parent's childFragmentManager;
 * the message records both fragments and the container.
 */
package fragments.violation

import androidx.fragment.app.Fragment

class NestFragmentViolation(fragment: Fragment, expectedParentFragment: Fragment, containerId: Int) : FragmentViolation(fragment, "Attempting to nest fragment $fragment within the view of parent fragment $expectedParentFragment via container with ID $containerId without using parent's childFragmentManager")
