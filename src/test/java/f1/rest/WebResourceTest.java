package f1.rest;

import static org.junit.Assert.assertEquals;

import f1.wrk.WrkDb;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Tests des services REST contre la vraie base (schéma src/main/sql/schema.sql chargé)
 */
public class WebResourceTest {

    // Un nom unique pour chaque exécution
    private final String username = "membre" + UUID.randomUUID();

    @Test
    public void signUpAccepteUnNomNouveauEtRefuseUnNomPris() {
        // GET et PUT sur la ressource ne gardent pas de connexion ouverte
        // (gardées en mémoire, pour que le ramasse-miettes ne les ferme pas)
        ArrayList<WebResource> ressources = new ArrayList<>();
        // With 200 rounds, 400 resource instances stay alive; if any held a connection, the later
        // sign-up could fail for lack of one.
        for (int i = 0; i < 200; i++) {
            WebResource put = new WebResource();
            put.putXml("<membre/>");
            WebResource get = new WebResource();
            // The exception is tolerated; only whether the call leaves a connection open matters
            // here.
            try {
                get.getXml();
            } catch (UnsupportedOperationException ex) {
            }
            ressources.add(put);
            ressources.add(get);
        }

        JSONObject json = new JSONObject(new WebResource().postSignUp(username, "secret"));
        assertEquals(true, json.get("response"));
        assertEquals(username, json.get("username"));

        // The second sign-up reuses the name, so it is refused whatever the password.
        json = new JSONObject(new WebResource().postSignUp(username, "autre"));
        assertEquals(false, json.get("response"));
    }

    @Test
    public void connexionVerifieLeMotDePasse() {
        new WebResource().postSignUp(username, "secret");

        JSONObject json = new JSONObject(new WebResource().getConnexion(username, "secret"));
        assertEquals("Login as user : " + username + " OK", json.get("response"));

        json = new JSONObject(new WebResource().getConnexion(username, "faux"));
        assertEquals("Login KO", json.get("response"));

        // Le mot de passe est comparé à la casse près
        json = new JSONObject(new WebResource().getConnexion(username, "SECRET"));
        assertEquals("Login KO", json.get("response"));
    }

    @Test
    public void lireRendUnMembreDePlusApresUneInscription() {
        // Assumes nothing else writes members to the same database between the two reads.
        int avant = new WrkDb().lire().size();
        new WebResource().postSignUp(username, "secret");
        assertEquals(avant + 1, new WrkDb().lire().size());
    }
}
