/*
 * Collects user fields through chained setters and turns them into a UserDTO. Each setter stores
 * one value and returns this, so calls can be chained in any order. createUserDTO reads whatever
 * has been set at that moment.
 */
package com.zenlemex.data;

public class UserDTOBuilder {

    /**
     * Fields whose setter is never called reach the UserDTO as 0, false or null.
     */
    private int id;
    private String firstName;
    private String lastName;
    private String email;
    private boolean enable;
    private int credit;
    private int dollarCredit;
    private int created;
    private String createdLocal;
    private boolean splash;

    public UserDTOBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public UserDTOBuilder setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UserDTOBuilder setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UserDTOBuilder setEmail(String email) {
        this.email = email;
        return this;
    }

    public UserDTOBuilder setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public UserDTOBuilder setCredit(int credit) {
        this.credit = credit;
        return this;
    }

    public UserDTOBuilder setDollarCredit(int dollarCredit) {
        this.dollarCredit = dollarCredit;
        return this;
    }


    public UserDTOBuilder setCreated(int created) {
        this.created = created;
        return this;
    }

    public UserDTOBuilder setCreatedLocal(String createdLocal) {
        this.createdLocal = createdLocal;
        return this;
    }

    public UserDTOBuilder setSplash(boolean splash) {
        this.splash = splash;
        return this;
    }

    public UserDTO createUserDTO() {
        // The fifth and last constructor arguments are always null, since the builder has no
        // setter for them. Each call returns a new UserDTO, so the builder can be reused after
        // changing fields.
        return new UserDTO(id, firstName, lastName, email, null, enable, credit, dollarCredit, created, createdLocal, splash, null);
    }
}
