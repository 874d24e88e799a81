// Stand-in for the unserved Google Maps SDK (play-services-maps). No map renderer is rebuilt: this map draws
// nothing. It keeps the camera, the markers and the settings in memory, works out the visible region from the camera
// and the size of SupportMapFragment's view (Web Mercator, 256 dp tiles), and calls its listeners on the main thread
// the way the real map does: the map-loaded callback once it is set, camera-idle after every camera move.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * None of its methods checks the calling thread, while the SDK throws when its map is used off the
 * main thread.
 */
public final class GoogleMap {
    static final double TILE_DP = 256.0;
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Used while the map view has no size yet (not laid out). */
    private static final float DEFAULT_WIDTH_DP = 360f;
    private static final float DEFAULT_HEIGHT_DP = 640f;

    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private final SupportMapFragment fragment;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final Marker.Owner markerOwner = markers::remove;
    private final Runnable idle = this::fireCameraIdle;
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnMarkerDragListener markerDragListener;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(SupportMapFragment fragment) {
        this.fragment = fragment;
    }

    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /**
     * Only stores the flag. The SDK also shows the location on the map and throws
     * SecurityException when no location permission is granted.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(camera, widthDp(), heightDp(), density());
        scheduleIdle();
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 0, callback);
    }

    /** Nothing is drawn, so the camera arrives at once; the callback's onFinish runs on the main thread. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // Zero gets through this check, while the SDK rejects any duration that is not strictly
        // positive.
        if (durationMs < 0) throw new IllegalArgumentException("durationMs must be positive");
        moveCamera(update);
        if (callback != null) main.post(callback::onFinish);
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        // Runs on the next turn of the main thread, while the SDK waits until the map has finished
        // rendering.
        if (callback != null) main.post(callback::onMapLoaded);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    /**
     * These marker, info window, drag and adapter hooks are only stored and never called here. The
     * SDK calls them when the user taps or drags a marker.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { infoWindowClickListener = listener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { markerDragListener = listener; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markerOwner, options);
        markers.add(marker);
        return marker;
    }

    public Projection getProjection() {
        CameraPosition c = camera;
        double scale = TILE_DP * Math.pow(2, c.zoom);
        double halfW = widthDp() / 2.0 / scale;
        double halfH = heightDp() / 2.0 / scale;
        double cx = worldX(c.target.longitude);
        double cy = worldY(c.target.latitude);
        double west = halfW >= 0.5 ? -180.0 : (cx - halfW) * 360.0 - 180.0;
        double east = halfW >= 0.5 ? 179.999999 : (cx + halfW) * 360.0 - 180.0;
        LatLng sw = new LatLng(latitude(Math.min(1.0, cy + halfH)), west);
        LatLng ne = new LatLng(latitude(Math.max(0.0, cy - halfH)), east);
        return new Projection(new VisibleRegion(new LatLngBounds(sw, ne)));
    }

    private void scheduleIdle() {
        main.removeCallbacks(idle);
        main.post(idle);
    }

    private void fireCameraIdle() {
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    private float density() {
        View v = fragment.getView();
        return v != null ? v.getResources().getDisplayMetrics().density : 1f;
    }

    private float widthDp() {
        View v = fragment.getView();
        return v != null && v.getWidth() > 0 ? v.getWidth() / density() : DEFAULT_WIDTH_DP;
    }

    private float heightDp() {
        View v = fragment.getView();
        return v != null && v.getHeight() > 0 ? v.getHeight() / density() : DEFAULT_HEIGHT_DP;
    }

    static float clampZoom(float zoom) {
        if (Float.isNaN(zoom)) return MAX_ZOOM;
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Longitude to Web Mercator x in [0, 1). */
    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude to Web Mercator y in [0, 1], 0 at the top. */
    static double worldY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
