package tordafen.latency.utilidades;

import org.bukkit.Sound;

/**
 * The sounds that the commands play. Each constant is named as the sound was up to 1.8; from 1.9 on the
 * server names it otherwise.
 */
public enum Sonidos {

    ITEM_PICKUP("ENTITY_ITEM_PICKUP"),
    LEVEL_UP("ENTITY_PLAYER_LEVELUP"),
    ITEM_BREAK("ENTITY_ITEM_BREAK");

    private final String nombreNuevo;

    Sonidos(String nombreNuevo) {
        this.nombreNuevo = nombreNuevo;
    }

    /** The sound of the running server, under whichever of the two names it has. */
    public Sound bukkitSound() {
        try {
            return Sound.valueOf(nombreNuevo);
        } catch (IllegalArgumentException e) {
            return Sound.valueOf(name());
        }
    }
}
