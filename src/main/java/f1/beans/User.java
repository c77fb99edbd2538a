/*
 * Holds a username and password pair given to the constructor.
 */
package f1.beans;

public class User {

    private String username;
    private String password;

    public User(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
