package sdk;

/**
 * Properties kept under Integer keys: int, boolean and String values in one key space.
 */
public interface pl {

    int getIntProperty(Integer propertyKey);

    String getStringProperty(Integer propertyKey);

    boolean isEnabled(Integer propertyKey);

    void setProperty(Integer propertyKey, int value);

    void setProperty(Integer propertyKey, boolean value);

    void setProperty(Integer propertyKey, String value);
}
