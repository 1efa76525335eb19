package app.account

/** Module holding the account authenticator binding. */
class AccountModule
