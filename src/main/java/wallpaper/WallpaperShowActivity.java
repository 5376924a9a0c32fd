package wallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import app.base.BaseActivity;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.ActivityWallpaperShowBinding;
import com.beltalor.master.launcher.databinding.DialogWallpaperBinding;

import unnamed.StringDecoder;

/**
 * Shows the wallpaper picture; a tap opens the system's wallpaper choice. Leaving asks first (keep going or stop).
 */
public class WallpaperShowActivity extends BaseActivity {
    public ActivityWallpaperShowBinding binding;
    public String source;
    public Dialog stopDialog;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        source = getIntent().getStringExtra(StringDecoder.decode("", ""));
        binding = ActivityWallpaperShowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.wallpaperBackImg.setOnClickListener(v -> startActivity(
                Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), getString(R.string.wallpaper_choose))));
    }

    @Override
    public void onBackPressed() {
        DialogWallpaperBinding dialogBinding = DialogWallpaperBinding.inflate(getLayoutInflater());
        stopDialog = new Dialog(this);
        stopDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.keepGoing.setOnClickListener(v -> stopDialog.dismiss());
        dialogBinding.stop.setOnClickListener(v -> {
            stopDialog.dismiss();
            finish();
        });
        stopDialog.show();
    }
}
