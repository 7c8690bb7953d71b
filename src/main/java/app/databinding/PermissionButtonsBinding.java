/*
 * Base for a permissions screen binding that exposes four Button fields, one per permission, each
 * set once from the constructor arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionButtonsBinding extends ViewDataBinding {

    public final Button cameraButton;

    public final Button notificationButton;

    public final Button overlayButton;

    public final Button microphoneButton;

    public PermissionButtonsBinding(View view,
                                    Button allowCameraButton,
                                    Button allowNotificationButton,
                                    Button allowOverlayButton,
                                    Button allowRecordAudioButton) {
        super(view);
        // Parameters arrive in the order camera, notification, overlay, record audio, and the last
        // is stored as microphoneButton, so subclasses must pass the buttons in that order.
        this.cameraButton = allowCameraButton;
        this.notificationButton = allowNotificationButton;
        this.overlayButton = allowOverlayButton;
        this.microphoneButton = allowRecordAudioButton;
    }
}
