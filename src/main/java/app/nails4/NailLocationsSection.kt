/*
 * A CMS section with a title, a subtitle, nail image links and the locations listed beside them.
 */
package app.nails4

import app.model.IdentifiedLink
import com.ralvolio.naillibrary.data.api.model.Location

class NailLocationsSection(
    cmsId: String,
    val title: String?,
    val subtitle: String?,
    val nailImages: List<IdentifiedLink>,
    val locations: List<Location>,
) : IdentifiedItem(cmsId)
