package api

/** The v5 API, served under the flavour's reactCore path; nothing in the app calls it yet. */
interface ForzaApiV5
