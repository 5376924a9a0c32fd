package app.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.SingleFragmentActivity;

public class ScanPage extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        return ScanFragment.newInstance();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
