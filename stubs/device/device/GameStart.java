// The start: launches the game under Robolectric on the device stand-in and prints what its main
// menu shows. Run it with the README's start command; it is not one of the tests.
package device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        Device device = Device.start();
        device.frames(2);
        System.out.println("Main menu: " + String.join(" | ", device.texts()));
    }
}
