/*
 * Declares the server-side coating settings as a NeoForge config spec and exposes each setting
 * through a static getter. Envenom registers SPEC under the SERVER config type.
 */
package com.privemex.envenom;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Server-side knobs for weapon coatings.
 *
 * <p>Each getter falls back to its default while the spec is not loaded.
 */
public final class EnvenomConfig {
  public static final int DEFAULT_MAX_HITS = 12;
  public static final double DEFAULT_WEAR_CURVE = 1.25;
  /** Vanilla's tipped arrows: an arrow applies one eighth as long as the potion itself. */
  public static final float DEFAULT_DURATION_SCALE = 0.125f;

  /**
   * Static fields initialise top to bottom, so BUILDER comes before every value and SPEC is built
   * after all of them; a value declared after SPEC would not be part of it.
   */
  private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

  /**
   * Bounded from 1 to 4096, so the value read back is never zero.
   */
  public static final ModConfigSpec.IntValue MAX_HITS = BUILDER
      .comment(
          "How many landed hits a fresh coating survives before it flakes off completely.",
          "Stored on the weapon when it is coated, so changing this never re-balances coatings that already exist.")
      .defineInRange("maxHits", DEFAULT_MAX_HITS, 1, 4096);

  /**
   * With the default of 1.25, after 6 of 12 hits the fail chance is 0.5 ^ 1.25, about 0.42, where
   * a straight line would give 0.5.
   */
  public static final ModConfigSpec.DoubleValue WEAR_CURVE = BUILDER
      .comment(
          "Shape of the wear curve: failChance = (hits / maxHits) ^ wearCurve.",
          "1.0 is a straight line. Above 1.0 keeps the early hits reliable and degrades faster near the end.")
      .defineInRange("wearCurve", DEFAULT_WEAR_CURVE, 0.05, 16.0);

  /**
   * The spec holds this as a double even though the default constant is a float.
   */
  public static final ModConfigSpec.DoubleValue DURATION_SCALE = BUILDER
      .comment(
          "Fraction of the potion's duration handed to the target on a hit.",
          "0.125 is exactly what vanilla tipped arrows use.")
      .defineInRange("durationScale", DEFAULT_DURATION_SCALE, 0.0, 1.0);

  public static final ModConfigSpec.BooleanValue AFFECT_PLAYERS = BUILDER
      .comment("Whether coatings apply their effect when the target is a player.",
          "When false, hitting a player neither applies the effect nor wears the coating down.")
      .define("affectPlayers", true);

  public static final ModConfigSpec SPEC = BUILDER.build();

  public static int maxHits() {
    return SPEC.isLoaded() ? MAX_HITS.getAsInt() : DEFAULT_MAX_HITS;
  }

  public static double wearCurve() {
    return SPEC.isLoaded() ? WEAR_CURVE.getAsDouble() : DEFAULT_WEAR_CURVE;
  }

  public static float durationScale() {
    // Narrowed to float for callers; 0.125 converts exactly, with no rounding.
    return SPEC.isLoaded() ? (float) DURATION_SCALE.getAsDouble() : DEFAULT_DURATION_SCALE;
  }

  public static boolean affectPlayers() {
    // Yields true while the spec is unloaded; once it is loaded, it yields the configured flag.
    return !SPEC.isLoaded() || AFFECT_PLAYERS.getAsBoolean();
  }

  private EnvenomConfig() {}
}
