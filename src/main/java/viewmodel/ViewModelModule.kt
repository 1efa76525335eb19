package viewmodel

/** Module holder for the view model bindings; DaggerAppComponent is built with it. */
class ViewModelModule
