package quiz

import app.quiz2.SeasonApi

/**
 * The trivia service's Retrofit interface, built by app.di2.TheQKitProvider from the quiz Retrofit;
 * DaggerAppComponent hands it to TheQGameManager as its SeasonApi (the season leaderboard).
 */
interface TheQKitApi : SeasonApi
