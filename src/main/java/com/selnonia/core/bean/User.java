package com.selnonia.core.bean;

/**
 * Represents user data
 * 
 *  
 */
public class User extends BaseEntity {

    /**
     * System's user login
     */
    private String login;
    /**
     * System's user password
     */
    private String password;

    /**
     * Defines singleton name
     */
    public static final String USER = "user";

    /**
     * Default serial version UID
     */
    private static final long serialVersionUID = -6950465655925696219L;

    /**
     * Constructs default user object
     */
    public User() {
    }

    /**
     * Constructs new user with the specified identifier
     * 
     * @param id
     *            the user identifier
     */
    public User(final String id) {
        // BaseEntity's constructor calls setId, which runs the override below, so its rule holds
        // from construction.
        super(id);
    }

    /**
     * @return user login
     */
    public String getLogin() {
        return this.login;
    }

    /**
     * Sets new user login
     * 
     * @param login
     */
    public void setLogin(final String login) {
        // Stored trimmed, so " abc " and "abc" become the same login; null stays null.
        this.login = BeanUtil.trimString(login);

    }

    /**
     * @return user password
     */
    public String getPassword() {
        return this.password;
    }

    /**
     * Sets new user password
     * 
     * @param password
     */
    public void setPassword(final String password) {
        // The password is trimmed as well, so leading and trailing spaces are not part of it.
        this.password = BeanUtil.trimString(password);
    }

    /**
     * @see com.selnonia.core.bean.BaseEntity#setId(java.lang.String)
     */
    public void setId(final String id) {
        // Stricter than BaseEntity.setId: once the id is non-blank, even null is refused, so a
        // User id can never be cleared.
        if (!(super.getId() == null || super.getId().trim().length() == 0)) {
            throw new IllegalStateException("Id can not be changed");
        }
        super.setId(id);
    }
}
