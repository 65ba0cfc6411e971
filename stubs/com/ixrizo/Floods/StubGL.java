package com.ixrizo.Floods;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the device's OpenGL ES 1.0, for the start and the tests, which play the GL thread:
 * glGenTextures hands out fresh names, every other call does nothing.
 */
public class StubGL {
	public static GL10 create() {
		final AtomicInteger names = new AtomicInteger();
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("glGenTextures")) {
							int[] textures = (int[]) args[1];
							for (int i = 0; i < (Integer) args[0]; i++)
								textures[(Integer) args[2] + i] = names.incrementAndGet();
						}
						Class<?> type = method.getReturnType();
						if (type == boolean.class)
							return proxy == args[0];
						// Every int-returning call, glGetError included, gives 0, which is
						// GL_NO_ERROR; glGetString gives null, where a real driver returns a
						// string.
						return type == int.class ? Integer.valueOf(0) : null;
					}
				});
	}
}
