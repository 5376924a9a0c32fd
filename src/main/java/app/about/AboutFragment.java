package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentAboutBinding;

import unnamed.PolicyViewModel;
import unnamed.StringDecoder;
import unnamed.VersionUtils;

public class AboutFragment extends BaseFragment implements View.OnClickListener {

    public PolicyViewModel viewModel;
    public FragmentAboutBinding binding;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PolicyViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(true);
        binding = FragmentAboutBinding.inflate(inflater);
        binding.privacyPolicy.setOnClickListener(this);
        binding.termsOfService.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        sb.append(VersionUtils.getVersionName(getActivity(), getActivity().getPackageName()));
        binding.appVersion.setText(sb.toString());

        try {
            binding.privacyPolicy.getPaint().setFlags(8);
            binding.termsOfService.getPaint().setFlags(8);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
    if (v == binding.privacyPolicy) {
        viewModel.openPrivacyPolicy(getContext());
    } else if (v == binding.termsOfService) {
        viewModel.openTerms(getContext());
    } else if (v == binding.back) {
        finishHostActivity();
    }
}
}
