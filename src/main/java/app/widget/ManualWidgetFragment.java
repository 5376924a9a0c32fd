/*
 * Shows a full-screen page with two images sized to the screen width and a back button that closes
 * the host activity. onCreateView computes one width and a height that keeps a 278:211 ratio. It
 * then applies both values, with equal side margins, to ivBg1 and ivBg2.
 */
package app.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentWidgetManuallyBinding;

import unnamed.DensityUtil;

public class ManualWidgetFragment extends BaseFragment implements View.OnClickListener {
    public FragmentWidgetManuallyBinding binding;

    // Height that keeps the originalWidth:originalHeight ratio at currentWidth
    public final int scaleHeight(int currentWidth, int originalWidth, int originalHeight) {
        // The 0.1 factors cancel and only force double division; for a width of 1000 the scale is
        // 1000/278 ≈ 3.597 and the height becomes 758 after truncation. originalWidth must not be
        // zero.
        double currentScale = currentWidth * 0.1 / (originalWidth * 0.1);
        return (int) (currentScale * originalHeight);
    }


    public static ManualWidgetFragment newInstance() {
        return new ManualWidgetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(true);
        binding = FragmentWidgetManuallyBinding.inflate(inflater, container, false);
        binding.icBack.setOnClickListener(this);

        ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) binding.ivBg1.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) binding.ivBg2.getLayoutParams();

        int screenWidth = DensityUtil.getScreenWidth();
        int usedWidth = DensityUtil.dpToPx(82.0F);
        // The width leaves out 82dp of the screen, which covers the 25dp margins set on each side
        // below.
        int finalWidth = screenWidth - usedWidth;
        int finalHeight = scaleHeight(finalWidth, 278, 211);

        layoutParams1.width = finalWidth;
        layoutParams1.height = finalHeight;
        layoutParams1.leftMargin = DensityUtil.dpToPx(25.0F);
        layoutParams1.rightMargin = DensityUtil.dpToPx(25.0F);
        binding.ivBg1.setLayoutParams(layoutParams1);

        layoutParams2.width = finalWidth;
        layoutParams2.height = finalHeight;
        layoutParams2.leftMargin = DensityUtil.dpToPx(25.0F);
        layoutParams2.rightMargin = DensityUtil.dpToPx(25.0F);
        binding.ivBg2.setLayoutParams(layoutParams2);

        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so no other view reaches this method.
        if (v == binding.icBack) {
            finishHostActivity();
        }
    }
}
