package app.dispatch2;

/**
 * What the settings screen's profile card binds: the title and description lines (the user's name
 * and job title), whether the profile is still loading, and buttonEnabled, cleared while the
 * confirmed logout runs, which turns the logout button into its progress form.
 */
public abstract class SettingsUiState {
    public final boolean buttonEnabled;
    public final String title;
    public final String description;
    public final boolean isLoading;

    protected SettingsUiState(boolean buttonEnabled, String title, String description, boolean isLoading) {
        this.buttonEnabled = buttonEnabled;
        this.title = title;
        this.description = description;
        this.isLoading = isLoading;
    }
}
