/*
 * Error payload with code, type, message, parameter and an optional Entity naming the affected
 * entity type.
 */
package com.zenlemex.data;

public class ErrorDetail {

    public int code;

    public String type;

    public String message;

    public String parameter;

    public Entity entity;

    /**
     * The entity is printed through its own toString, or as null when absent.
     */
    @Override
    public String toString() {
        return "ErrorDetail{" +
                "code=" + code +
                ", type='" + type + '\'' +
                ", message='" + message + '\'' +
                ", parameter='" + parameter + '\'' +
                ", entity=" + entity +
                '}';
    }

    /**
     * Inner non-static class, so creating an Entity needs an enclosing ErrorDetail instance.
     */
    public class Entity {

        public String type;

        @Override
        public String toString() {
            return "Entity{" +
                    "type='" + type + '\'' +
                    '}';
        }
    }
}
