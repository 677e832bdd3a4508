// Stand-in for a phone (no device here): its microphone, so a recording leaves a (silent) file as on a phone.
package device;

import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {

    @Implementation
    protected void start() {
        super.start();
        // Unlike a real MediaRecorder, which writes encoded audio until stop, this writes 2048
        // zero bytes once at start.
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(new byte[2048]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
