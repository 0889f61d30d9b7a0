package app.media

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Scans a media file with [MediaScannerConnection] and notifies the listener when the scan is done.
 */
class MediaScanner(
    context: Context?,
    private val path: String,
    private val listener: ScanFinishListener?,
) : MediaScannerConnection.MediaScannerConnectionClient {

    interface ScanFinishListener {
        fun onScanFinish()
    }

    private val scanner = MediaScannerConnection(context, this)

    init {
        // Scanning starts only after the connection is made, in onMediaScannerConnected.
        scanner.connect()
    }

    override fun onMediaScannerConnected() {
        scanner.scanFile(path, null)
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        // Disconnects before notifying, so the listener runs after the connection is released.
        scanner.disconnect()
        listener?.onScanFinish()
    }
}
