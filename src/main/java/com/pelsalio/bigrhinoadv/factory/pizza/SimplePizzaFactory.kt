package com.pelsalio.bigrhinoadv.factory.pizza

class SimplePizzaFactory {
    /**
     * Matching ignores case. Any other type, including an empty string, prints a notice and
     * returns a VeggiePizza.
     */
    fun createPizza(type: String): Pizza = when (type.toLowerCase()) {
        "cheese" -> CheesePizza()
        "pepperoni" -> PepperoniPizza()
        "veggie" -> VeggiePizza()
        "clam" -> ClamPizza()
        else -> {
            println("Oops Not Found")
            VeggiePizza()
        }
    }
}
