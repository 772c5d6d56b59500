package app.data;

/** Answer of Secret.modifyUser with a new nickname: the nickname now stored. */
public final class ResultData {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
