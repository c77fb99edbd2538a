-- Schéma de la base du back end, à exécuter en root (peut être relancé)
CREATE DATABASE IF NOT EXISTS `sample_F1-2021`;
USE `sample_F1-2021`;

CREATE TABLE IF NOT EXISTS t_utilisateur (
    username VARCHAR(50) PRIMARY KEY,
    pwd VARCHAR(50) COLLATE utf8mb4_bin NOT NULL
);

-- Vue lue par WrkDb.checkConnexion()
CREATE OR REPLACE VIEW t_user AS SELECT username, pwd AS password FROM t_utilisateur;

-- Compte de WrkDb.open() ; 127.0.0.1 pour un serveur lancé avec skip-name-resolve
CREATE USER IF NOT EXISTS 'sample_sqlManager'@'localhost' IDENTIFIED BY 'DB_PASSWORD_PLACEHOLDER',
    'sample_sqlManager'@'127.0.0.1' IDENTIFIED BY 'DB_PASSWORD_PLACEHOLDER';
GRANT ALL ON `sample_F1-2021`.* TO 'sample_sqlManager'@'localhost', 'sample_sqlManager'@'127.0.0.1';
