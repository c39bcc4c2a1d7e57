/*
 * Publishes the shared DefaultValue instance as an implicitly static, final constant.
 */
package app.browser;

public interface Defaults {
    DefaultValue defaultOptions = DefaultValue.INSTANCE;
}
