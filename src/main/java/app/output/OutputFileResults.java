/*
 * Save result holding the saved file's Uri, which may be null; equality and hashing depend on that
 * Uri alone.
 */
package app.output;

import android.net.Uri;

import androidx.annotation.Nullable;

import text.StringBuilderFactory;

public final class OutputFileResults extends app.output.OutputResults {
    @Nullable
    public final Uri savedUri;

    public OutputFileResults(@Nullable Uri savedUri) {
        this.savedUri = savedUri;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return this.savedUri;
    }

    @Override
    public String toString() {
        return StringBuilderFactory.newBuilder("OutputFileResults{savedUri=").append(this.savedUri).append("}").toString();
    }

    /**
     * Equals any OutputResults whose getUri matches, including another subclass; two null Uris
     * count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else if (this == other) {
            return true;
        } else if (other instanceof app.output.OutputResults) {
            app.output.OutputResults results = (app.output.OutputResults)other;
            Uri ownUri = this.savedUri;
            Uri otherUri = results.getUri();
            return ownUri == null ? otherUri == null : ownUri.equals(otherUri);
        } else {
            return false;
        }
    }

    /**
     * Mixes the Uri hash with 1000003 by XOR, so a null Uri hashes to 1000003.
     */
    @Override
    public int hashCode() {
        Uri uri = this.savedUri;
        int uriHash = uri != null ? uri.hashCode() : 0;
        return uriHash ^ 1000003;
    }
}
