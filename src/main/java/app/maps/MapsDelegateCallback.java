/*
 * Callback interface that receives a MapsDelegate once it is ready.
 */
package app.maps;

public interface MapsDelegateCallback {
    public abstract void onDelegateReady(MapsDelegate mapsDelegate);
}
