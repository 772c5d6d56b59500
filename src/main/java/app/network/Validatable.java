package app.network;

/** A converted result that can tell whether it is an error; check() throws ResponseBody if so. */
public interface Validatable {
    void check();
}
