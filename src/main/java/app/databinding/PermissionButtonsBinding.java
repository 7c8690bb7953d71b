package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the four permission "allow" buttons. Subclasses must pass them in parameter order:
 * camera, notification, overlay, record audio.
 */
public abstract class PermissionButtonsBinding extends ViewDataBinding {

    public final Button allowCameraButton;

    public final Button allowNotificationButton;

    public final Button allowOverlayButton;

    public final Button allowRecordAudioButton;

    public PermissionButtonsBinding(View view,
                                    Button allowCameraButton,
                                    Button allowNotificationButton,
                                    Button allowOverlayButton,
                                    Button allowRecordAudioButton) {
        super(view);
        this.allowCameraButton = allowCameraButton;
        this.allowNotificationButton = allowNotificationButton;
        this.allowOverlayButton = allowOverlayButton;
        this.allowRecordAudioButton = allowRecordAudioButton;
    }
}
