package unnamed;

/**
 * A group's branding, read from the customerTable's specialinfo tags.
 */
final class BrandingConfig
{
    public boolean showCreateProfileLink = false;
    public String customSplash = "";
    public String heading = "";
    public String backgroundColor = "";
    public String welcomeImage1 = "";
    public String welcomeImage2 = "";
    public String welcomeMessage = "";
}
