package com.milanix.novel.testing

import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric's runner, which after each test lets the requests the test left running come back
 * ([AppTesting.settle]) while its screens are still alive, so that none is handed to the next test's start.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getHelperTestRunner(bootstrappedTestClass: Class<*>): HelperTestRunner =
        object : HelperTestRunner(bootstrappedTestClass) {
            override fun methodBlock(method: FrameworkMethod): Statement {
                val test = super.methodBlock(method)
                return object : Statement() {
                    override fun evaluate() {
                        try {
                            test.evaluate()
                        } finally {
                            // AppTesting as the sandbox loads it, the copy the test used.
                            Class.forName(AppTesting::class.java.name, true, bootstrappedTestClass.classLoader)
                                .getMethod("settle").invoke(null)
                        }
                    }
                }
            }
        }
}
