package vn.galrinex.android.remote.model.login;

import java.io.Serializable;

/**
 * Payload of a push notification: the id of the order or booking it is about, its event code
 * (e.g. "ORDER_REVERT"), title and message. Passed in Intents and on the event bus.
 */
public class DataPush implements Serializable {
    private Integer id;
    private String code;
    private String title;
    private String message;

    public DataPush() {
    }

    public DataPush(Integer id, String code) {
        this.id = id;
        this.code = code;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
