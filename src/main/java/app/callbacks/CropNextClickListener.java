package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.syteto.videophotocollage.Activity.CropImagesActivity;
import com.syteto.videophotocollage.MyApp;

public final class CropNextClickListener implements View.OnClickListener {
    public final CropImagesActivity activity;

    public CropNextClickListener(CropImagesActivity cropImagesActivity) {
        this.activity = cropImagesActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CropImagesActivity cropImagesActivity = this.activity;
        if (cropImagesActivity.currentIndex < MyApp.instance.placeholderItems.size()) {
            if (cropImagesActivity.currentImage != null) {
                new Thread(new androidx.emoji2.text.l_2(cropImagesActivity, 2)).start();
            } else {
                Toast.makeText(cropImagesActivity, "Something went wrong, try again", 0).show();
                cropImagesActivity.setResult(0);
                cropImagesActivity.finish();
            }
        } else {
            cropImagesActivity.setResult(-1);
            cropImagesActivity.finish();
        }
    }
}
