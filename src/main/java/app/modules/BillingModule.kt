package app.modules

/** Module holding the billing service binding. */
class BillingModule
