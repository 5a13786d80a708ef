/*
 * Robolectric tests for the GL filter classes. The first checks that setters clamp each value into
 * its range and that resets go back to the defaults. The second draws one frame each with a photo
 * renderer and a live renderer and checks the EffectParams values in the filter, the photo's
 * quarter-turn texture matrix and the resolution scaling. It also checks that each renderer posts
 * its SurfaceTexture to the handler. EffectParams and ResolutionOpenGL are shared static state, so
 * tearDown restores both.
 */
package com.lordevan.curvetext.FilterModule.gl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Message> messages = new ArrayList<>();
    /**
     * Records messages on the main looper; a copy is kept because the looper recycles the original
     * after handleMessage returns.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(Message.obtain(msg));
        }
    };

    @After
    public void tearDown() {
        // Resets the singleton and the static flag so values from one test do not reach the next.
        EffectParams.getInstance().setDefault();
        ResolutionOpenGL.setEnabled(false);
    }

    @Test
    public void filtersClampToTheirRangesAndResetToTheDefaults() {
        CompleteFilter filter = new CompleteFilter(activity);
        filter.setTemperature(20000f);
        filter.setTint(-500f);
        filter.setExposure(10.5f);
        filter.setContrast(-1f);
        filter.setSaturation(1.5f);
        // Expected clamping: 20000 to 10000, -500 to -150, 10.5 to 10, -1 to 0, while 1.5
        // saturation is within range.
        assertArrayEquals(new float[]{10000f, -150f, 10f, 0f, 1.5f}, new float[]{filter.getTemperature(),
                filter.getTint(), filter.getExposure(), filter.getContrast(), filter.getSaturation()}, 0f);
        filter.resetTemperature();
        filter.resetTint();
        filter.resetExposure();
        filter.resetContrast();
        filter.resetSaturation();
        assertArrayEquals(new float[]{filter.getDefaultTemperature(), filter.getDefaultTint(), filter.getDefaultExposure(),
                filter.getDefaultContrast(), filter.getDefaultSaturation()}, new float[]{filter.getTemperature(),
                filter.getTint(), filter.getExposure(), filter.getContrast(), filter.getSaturation()}, 0f);

        WhiteBalanceFilter whiteBalance = new WhiteBalanceFilter(activity);
        whiteBalance.setTemperature(10f);
        // This filter's own ranges: 10 is raised to a temperature floor of 1000, and 151 tint is
        // lowered to 150.
        whiteBalance.setTint(151f);
        assertEquals(1000f, whiteBalance.getTemperature(), 0f);
        assertEquals(150f, whiteBalance.getTint(), 0f);
    }

    @Test
    public void renderersHandOnTheirSurfaceAndDrawWithTheEffectValues() {
        // A 90-degree rotation of a 4 by 2 bitmap.
        TextureRenderer photo = new TextureRenderer(activity, handler, 90, Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888));
        photo.onSurfaceCreated(null, null);
        photo.onSurfaceChanged(null, 4, 2);
        photo.setPreviewSize(4, 2);
        EffectParams params = EffectParams.getInstance();
        params.setWhiteBalance(7000f);
        params.setTint(20f);
        params.setExposure(-1f);
        params.setContrast(2f);
        params.setSaturation(0.5f);
        // The texture matrix is reset before drawing so that only the rotation the renderer
        // applies is measured.
        Matrix.setIdentityM(photo.mSTMatrix, 0);
        photo.onDrawFrame(null);
        CompleteFilter filter = photo.mFullScreen.mFilter;
        assertArrayEquals(new float[]{7000f, 20f, -1f, 2f, 0.5f}, new float[]{filter.getTemperature(),
                filter.getTint(), filter.getExposure(), filter.getContrast(), filter.getSaturation()}, 0f);
        // A quarter turn keeps the texture in the unit square: (0, 0) is read from (1, 0).
        float[] corner = new float[4];
        Matrix.multiplyMV(corner, 0, photo.mSTMatrix, 0, new float[]{0, 0, 0, 1}, 0);
        assertArrayEquals(new float[]{1, 0, 0, 1}, corner, 1e-6f);

        SurfaceRenderer live = new SurfaceRenderer(activity, handler);
        live.onSurfaceCreated(null, null);
        live.onSurfaceChanged(null, 4, 2);
        live.setPreviewSize(4, 2);
        // Back to defaults, which the next assert expects to give a temperature of 5000.
        params.setDefault();
        Matrix.setIdentityM(live.mSTMatrix, 0);
        live.onDrawFrame(null);
        assertEquals(5000f, live.mFullScreen.mFilter.getTemperature(), 0f);
        // The resolution ratios apply only while enabled.
        float[] identity = live.mSTMatrix.clone();
        // Ratios from these sizes: 540 / 1080 = 0.5 across and 480 / 1920 = 0.25 down.
        ResolutionOpenGL.setSizes(new Size(1080, 1920), new Size(540, 480));
        live.onDrawFrame(null);
        assertArrayEquals(identity, live.mSTMatrix, 0f);
        ResolutionOpenGL.setEnabled(true);
        live.onDrawFrame(null);
        // Column-major: element 0 scales x and element 5 scales y.
        assertEquals(0.5f, live.mSTMatrix[0], 0f);
        assertEquals(0.25f, live.mSTMatrix[5], 0f);

        // Delivers the messages the renderers posted: one per renderer, the first with what 0,
        // each carrying its renderer's SurfaceTexture.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, messages.size());
        assertEquals(0, messages.get(0).what);
        assertSame(photo.mSurfaceTexture, messages.get(0).obj);
        assertSame(live.mSurfaceTexture, messages.get(1).obj);
    }
}
