package app.model

import java.io.Serializable

/** Model object holding an image's thumbnail URL and original URL. */
class ImageUrls : Serializable {
    /** The Thumbnail Url.  */
    var thumbnailUrl = ""

    /** The Origin Url.  */
    var originUrl = ""
}
