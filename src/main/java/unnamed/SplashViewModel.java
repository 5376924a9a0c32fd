package unnamed;

/** The splash screen's links (privacy policy, terms) and the user's agreement to them. */
public class SplashViewModel extends PolicyViewModel {

    public void markAgreed() {
        AppConfig.setAgreed();
    }
}
