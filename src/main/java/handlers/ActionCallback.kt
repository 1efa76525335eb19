package handlers

import actions.NoArgCallback

/**
 * An action a binding hands to an included binding (a banner or placeholder button): run() does it.
 * It is a NoArgCallback, so the included bindings keep it as their click model.
 */
interface ActionCallback : NoArgCallback
