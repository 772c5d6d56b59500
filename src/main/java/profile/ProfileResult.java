package profile;

/** Answer of Secret.modifyUser with a new head image: the sign now stored for the user. */
public final class ProfileResult {
    private String headImageSign;

    public String getHeadImageSign() {
        return headImageSign;
    }
}
