package app.profile;

/** The signed-in user as the navigation headers show it: base64 avatar, name and second line. */
public final class ProfileItem {
    public final String image;
    public final String title;
    public final String subtitle;

    public ProfileItem(String image, String title, String subtitle) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
