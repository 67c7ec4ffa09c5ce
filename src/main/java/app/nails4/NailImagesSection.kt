/*
 * A titled CMS section holding a list of nail image links.
 */
package app.nails4

import app.model.IdentifiedLink

class NailImagesSection(
    cmsId: String,
    val title: String?,
    val nailImages: List<IdentifiedLink>,
) : IdentifiedItem(cmsId)
