package api

/** The shop API, served under the flavour's imagebeam path; nothing in the app calls it yet. */
interface TigresShopApi
