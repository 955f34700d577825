/*
 * Turns & codes (0–9, a–f, k–o, r, either case) into § codes.
 */
package fr.mrmicky.reflesiahammer.utils;

public final class ChatUtils {

    public static String color(String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }
}
