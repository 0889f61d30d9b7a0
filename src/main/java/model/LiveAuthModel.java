package model;

/**
 * Model side of the liveness contract. The presenter uploads the image itself through
 * app.network.RequestClient, so this holds only the source kind it was built for.
 */
public final class LiveAuthModel {

    public final int kind;

    public LiveAuthModel(int kind) {
        this.kind = kind;
    }
}
