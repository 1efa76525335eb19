/*
 * Enumerates leaderboard categories, each with a query string; every query string equals one of
 * the JSON keys that UserItemLeaderboard maps with SerializedName.
 */
package se.velrivik.pitch.gwen.model.leaderboard

/**
 * The query text differs from the constant name (VIP_CURRENCY_GAINED gives "vipcurrencyGained"),
 * so renaming a constant leaves its query unchanged.
 */
enum class Category(val query: String) {
    XP_GAINED("xpGained"),
    COIN_GAINED("coinGained"),
    VIP_CURRENCY_GAINED("vipcurrencyGained"),
    TEAM_XP_GAINED("teamXpGained"),
    LEVELS_GAINED("levelsGained"),
    MISSIONS_COMPLETED("missionsCompleted"),
    MISSIONS_OBJECTIVES_COMPLETED("missionObjectivesCompleted"),
    ACHIEVEMENTS_COMPLETED("achievementsCompleted"),
    ACHIEVEMENTS_TIERS_COMPLETED("achievementTiersCompleted"),
    SHOP_ITEM_PURCHASED("shopItemsPurchased"),
    COIN_SPENT("coinSpent"),
    VIP_CURRENCY_SPENT("vipcurrencySpent");
}
