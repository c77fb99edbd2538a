package f1.wrk;

import f1.beans.User;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Every public query method closes the connection before returning, so an instance serves one
 * call. A later call meets a closed connection, ends in the SQLException handler and returns false
 * or an empty list.
 */
public class WrkDb {

    private Connection conn;

    public WrkDb() {
        open();
    }

    /**
     * If opening fails, conn stays null. The query methods then catch the NullPointerException and
     * return their default result.
     */
    private boolean open() {
        boolean ok = false;
        // convertToNull makes MySQL zero dates read as null instead of throwing. serverTimezone
        // fixes how timestamps are converted.
        String urlJdbc = "jdbc:mysql://localhost:3306/sample_F1-2021?zeroDateTimeBehavior=convertToNull&serverTimezone=UTC";

        try {
            // This loads the MySQL driver class so DriverManager can resolve the jdbc:mysql URL.
            Class.forName("com.mysql.jdbc.Driver");
            this.conn = DriverManager.getConnection(urlJdbc, "sample_sqlManager", "DB_PASSWORD_PLACEHOLDER");

            ok = true;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return ok;
    }

    public boolean close() {
        boolean ok = false;
        try {
            // The guard lets close() run again, or after a failed open, without error.
            if (this.conn != null && !this.conn.isClosed()) {
                this.conn.close();
            }
            ok = true;
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return ok;
    }

    public ArrayList lire() {
        //Resultat d'une requete SQL
        ResultSet rs;

        //Conteneur des resultats
        ArrayList resultat = new ArrayList();
        try {
            //Créaction d'un objet de type statement (objet permettant d'exécuter une requete SQL)
            //La connexion à la DB et toutes les ressources allouees a son utilisation se ferme via la méthode close() de la classe Connection
            Statement st = this.conn.createStatement();

            //Creation d'un objet de type ResulSet permettant d'accéder au résultat (la méthode executeQuery de la classe Statement retourne un objet de type ResultSet)
            rs = st.executeQuery("select * from t_utilisateur");
            while (rs.next()) {
                String username = rs.getString("username");
                String password = rs.getString("pwd");
                User user = new User(username, password);

                //Ajouter une instance de la classe User contenant les enregistrement de la DB à la collection "resultat"
                resultat.add(user);
            }
        } catch (SQLException | NullPointerException ex) {
            System.out.println(ex.getMessage());
        }

        // This runs after both success and a caught failure, so the instance is spent either way.
        close();

        //Retourner la collection resultat
        return resultat;

    }

    public boolean ajouterMembre(String username, String pwd) {
        boolean result = false;

        try {
            PreparedStatement st = this.conn.prepareStatement("INSERT INTO t_utilisateur (username, pwd) values (?, ?)");
            st.setString(1, username);
            st.setString(2, pwd);
            // executeUpdate returns the affected row count, so one inserted row gives true.
            result = st.executeUpdate() > 0;
        } catch (SQLException | NullPointerException ex) {
            System.out.println(ex.getMessage());
        }

        close();
        return result;

    }

    public boolean checkConnexion(String username, String pwd) {
        boolean result = false;
        ResultSet rs;
        try {
            PreparedStatement st = this.conn.prepareStatement("select * from t_user where username = ? and password = ?");
            st.setString(1, username);
            st.setString(2, pwd);
            rs = st.executeQuery();
            // a matching row means the credentials are valid
            result = rs.next();
        } catch (SQLException | NullPointerException ex) {
            System.out.println(ex.getMessage());
        }
        close();
        return result;

    }

}
